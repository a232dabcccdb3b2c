package br.ufsc.edugraf.telis.maquina.bidimensional.icones;

import br.ufsc.edugraf.telis.maquina.bidimensional.CursorAWT;
import br.ufsc.edugraf.telis.maquina.bidimensional.ImagemAWT;
import br.ufsc.edugraf.telis.maquina.bidimensional.ImagemAWTFotografada;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

// a classe que gerencia o ?cone de manipula??o de imagens rotacionadas
public class IconeImagemRotacionada extends IconeImagem implements ImageObserver
{
        // atributos
    // refer?ncia a lista de aranhas
    GeradorDeAranhas gerador;

        // m?todos
    // construtor da classe
    public IconeImagemRotacionada (
            CursorAWT cursor, ImagemAWT imagem,
            int qte, Component comp, CentralDeIcones central )
    {
        // The superclass reads the unrotated image's size and registers the icon as its observer.
        super(cursor, imagem, central);

            // criar o gerador de aranhas
            // proteger as imagens fotografadas
        gerador = GeradorDeAranhas.obterGerador(
                imagem.imagem, qte, comp, !(imagem instanceof ImagemAWTFotografada) );
    }

    // m?todos
    // o m?todo de atualiza??o (transparente)
    public void atualizar()
    {
        super.atualizar();
    }

    // o m?todo de desenho da imagem rotacionada
    public void desenhar( Graphics g, int largura, int altura )
    {
        // Heading 90 maps to rotation 0, the unrotated image; the other headings pick the matching
        // rotation.
        if (!cursor.estaVivo()) return;

            // que aranha devo desenhar ?
        Image target = gerador.obterAranha(
                (int) Math.round( cursor.direcao - 90d ) );

            // preven??o de acidentes
        if (target == null )
            target = gerador.obterAranha(0);
        // Falls back to rotation 0, then to the original image, if no rotated image comes back.
        if (target == null)
            target = imagem.imagem;

            // desenhar mesmo, n?o ? baixinho ? : ")
        desenharImagemCentrada( target, cursor, g, largura, altura );
    }

//	 (abstract em Icone) pede ?rea conforme o estado atual do carrinho...
    public Rectangle obterAreaSeEm (
            double x, double y, double direction,
            int mundo_largura, int mundo_altura )
    {
            // que aranha devo usar ?
        Image target = gerador.obterAranha(
                (int) Math.round( direction - 90d ) );

            // preven??o de acidentes...
        if (target == null)
            target = gerador.obterAranha( 0 );
        if (target == null)
            target = imagem.imagem;


        double cursor2d_x = x + (mundo_largura >> 1);
        double cursor2d_y = -y + (mundo_altura >> 1);

        // The size is taken from the rotated image, so the area grows at diagonal headings.
        int w = target.getWidth(this);
        int h = target.getHeight(this);

        Rectangle rect = new Rectangle();
        rect.x = (int) Math.round( cursor2d_x - w/2 );
        rect.y = (int) Math.round( cursor2d_y - h/2 );
        rect.width = w+2;
        rect.height = h+2;

        return rect;
    }

}
