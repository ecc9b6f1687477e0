// Sends each kind of alert: the Tail URL from -Dtail.url, the webhook URL as the argument.
import java.util.List;

import com.dravidex.dravidex.kuda.api.Tail;
import com.dravidex.dravidex.teams.api.TeamsWebhookClient;
import com.dravidex.dravidex.teams.internal.TeamsWebhookClientImpl;
import com.dravidex.dravidex.teams.model.*;
import com.dravidex.dravidex.teams.service.WebhookService;

public class Example {
    public static void main(String[] args) throws Exception {
        // The test expects a Tail send to throw TailConfigException when tail.url is unset, so the
        // property must be given before this first alert.
        Tail.info("Deployment finished").send();
        Tail.kuda("AUDIT", "Admin signed in").send();
        Tail.report(new IllegalStateException("Queue is full"));

        TeamsWebhookClient teams = new TeamsWebhookClientImpl(new WebhookService());
        WebhookMessage message = new WebhookMessage();
        message.setContent("Deployment finished");
        // args[0] must hold the webhook URL; the three Tail alerts above have already gone out
        // before a missing argument fails here.
        teams.sendMessage(args[0], message);

        Fact fact = new Fact();
        fact.setName("Version");
        fact.setValue("1.4.2");
        Section section = new Section();
        section.setFacts(List.of(fact));
        MessageCard card = new MessageCard();
        card.setSections(List.of(section));
        // The same URL takes both the plain text message and a full MessageCard; this card holds
        // one section with one fact.
        teams.sendMessage(args[0], card);
    }
}
